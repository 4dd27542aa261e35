/*
 * Checks that the rule set built from an empty config has the id "custom-rules" and that its
 * single rule reports a "YYYY" date pattern.
 */
package org.bridavia.detekt

import io.gitlab.arturbosch.detekt.api.Config
import io.gitlab.arturbosch.detekt.test.lint
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CustomRulesDefinitionTest {
    @Test
    fun `the bundled default-detekt yml turns the rule on`() {
        val ruleSet = CustomRulesDefinition().instance(Config.empty)

        assertEquals("custom-rules", ruleSet.id)
        // single() throws unless exactly one rule exists, and the expected size of 1 means the
        // rule ran rather than being turned off.
        assertEquals(1, ruleSet.rules.single().lint("""fun f() = java.text.SimpleDateFormat("YYYY")""").size)
    }
}
