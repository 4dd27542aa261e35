package org.bridavia.detekt

import io.gitlab.arturbosch.detekt.api.Config
import io.gitlab.arturbosch.detekt.api.RuleSet
import io.gitlab.arturbosch.detekt.api.RuleSetProvider
import org.bridavia.detekt.rules.IncorrectDateTimePatternRule

class CustomRulesDefinition : RuleSetProvider {
    override val ruleSetId = "custom-rules"

    override fun instance(config: Config): RuleSet {
        // The config argument is ignored; the rule always reads the bundled YAML, so user
        // overrides have no effect.
        val detektConfig = CustomDetektConfig()
        return RuleSet(ruleSetId, listOf(IncorrectDateTimePatternRule(detektConfig)))
    }
}
