/*
 * Finds the rule set through ServiceLoader and configures it from the project's detekt.yml. It
 * then checks that linting the sample source file flags only formatDate, and that a "yyyy" pattern
 * gives no finding.
 */
package org.bridavia.detekt.rules

import io.gitlab.arturbosch.detekt.api.RuleSetProvider
import io.gitlab.arturbosch.detekt.core.config.YamlConfig
import io.gitlab.arturbosch.detekt.test.lint
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.nio.file.Paths
import java.util.ServiceLoader

class CustomRuleSetProviderTest {
    @Test
    fun `detekt loads the rule set and flags YYYY but not yyyy`() {
        // single with a predicate fails if no registered provider, or more than one, reports the
        // id "custom-rules".
        val provider = ServiceLoader.load(RuleSetProvider::class.java).single { it.ruleSetId == "custom-rules" }
        // Both relative paths resolve against the working directory, so the test assumes it runs
        // from the project root.
        val config = YamlConfig.load(Paths.get("detekt.yml")).subConfig("custom-rules")
        val rule = provider.instance(config).rules.single()

        val findings = rule.lint(Paths.get("src/main/java/org/bridavia/test/BadCodeExample.kt"))
        // The signature has the form file$class$function header, so this pins exactly one finding,
        // in BadCodeExample.formatDate.
        assertEquals(listOf("BadCodeExample.kt\$BadCodeExample\$fun formatDate(): String"), findings.map { it.entity.signature })
        assertEquals(0, rule.lint("""fun ok() = java.text.SimpleDateFormat("yyyy-MM-dd")""").size)
    }
}
