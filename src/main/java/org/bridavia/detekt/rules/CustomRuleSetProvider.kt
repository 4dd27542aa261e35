/*
 * Offers Detekt a "custom-rules" set holding the date-pattern rule, built on each call with the
 * config Detekt supplies.
 */
package org.bridavia.detekt.rules

import io.gitlab.arturbosch.detekt.api.Config
import io.gitlab.arturbosch.detekt.api.RuleSet
import io.gitlab.arturbosch.detekt.api.RuleSetProvider

class CustomRuleSetProvider : RuleSetProvider {
    override val ruleSetId: String = "custom-rules"

    override fun instance(config: Config): RuleSet {
        return RuleSet(
            ruleSetId,
            listOf(IncorrectDateTimePatternRule(config))
        )
    }
}
