/*
 * Serves the date-pattern rule to Detekt and declares it to Sonar under one id, "custom-rules":
 * Detekt gets a rule set holding the rule, and Sonar gets a Kotlin repository whose rule key
 * matches the rule's issue id.
 */
package org.bridavia.detekt

import io.gitlab.arturbosch.detekt.api.Config
import io.gitlab.arturbosch.detekt.api.RuleSet
import io.gitlab.arturbosch.detekt.api.RuleSetProvider
import org.bridavia.detekt.rules.IncorrectDateTimePatternRule
import org.sonar.api.server.rule.RulesDefinition

class CustomRulesDefinition : RuleSetProvider, RulesDefinition {
    override val ruleSetId = "custom-rules"

    override fun instance(config: Config): RuleSet {
        // The rule gets a new CustomDetektConfig, which reads the bundled YAML, rather than the
        // config passed in.
        return RuleSet(ruleSetId, listOf(IncorrectDateTimePatternRule(CustomDetektConfig())))
    }

    override fun define(context: RulesDefinition.Context) {
        val repository = context.createRepository(ruleSetId, "kotlin").setName("Custom Detekt Rules")
        repository.createRule("IncorrectDateTimePattern").setName("IncorrectDateTimePattern")
            .setHtmlDescription("Usa 'yyyy' en lugar de 'YYYY' para formatear fechas.")
        repository.done()
    }
}
