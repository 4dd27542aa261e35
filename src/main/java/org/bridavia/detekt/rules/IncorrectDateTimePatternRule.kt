/*
 * Flags each named function whose own string literals contain the upper-case week-year pattern
 * "YYYY". A tree visitor walks every named function in the file, gathers the literals that belong
 * to that function, and reports one code smell located at the function.
 */
package org.bridavia.detekt.rules

import io.gitlab.arturbosch.detekt.api.CodeSmell
import io.gitlab.arturbosch.detekt.api.Config
import io.gitlab.arturbosch.detekt.api.Debt
import io.gitlab.arturbosch.detekt.api.Entity
import io.gitlab.arturbosch.detekt.api.Issue
import io.gitlab.arturbosch.detekt.api.Rule
import io.gitlab.arturbosch.detekt.api.Severity
import org.jetbrains.kotlin.psi.KtFile
import org.jetbrains.kotlin.psi.KtNamedFunction
import org.jetbrains.kotlin.psi.KtStringTemplateExpression
import org.jetbrains.kotlin.psi.KtTreeVisitorVoid
import org.jetbrains.kotlin.psi.psiUtil.collectDescendantsOfType
import org.jetbrains.kotlin.psi.psiUtil.getStrictParentOfType

class IncorrectDateTimePatternRule(config: Config) : Rule(config) {
    override val issue = Issue(
        id = "IncorrectDateTimePattern",
        severity = Severity.CodeSmell,
        description = "Usa 'yyyy' en lugar de 'YYYY' para formatear fechas.",
        debt = Debt.FIVE_MINS
    )

    override fun visit(root: KtFile) {
        super.visit(root)
        root.accept(object : KtTreeVisitorVoid() {
            override fun visitNamedFunction(function: KtNamedFunction) {
                // Calling super first descends into the body, so nested functions are visited and
                // checked separately.
                super.visitNamedFunction(function)

                // Takes only the string literals of this function, not of its nested functions,
                // so comments and names don't count and one "YYYY" is reported once.
                val literals = function.collectDescendantsOfType<KtStringTemplateExpression> {
                    it.getStrictParentOfType<KtNamedFunction>() == function
                }.joinToString { it.text }
                // The check is case-sensitive: "yyyy" passes, while "YYYYY" still matches.
                if (literals.contains("YYYY")) {
                    report(
                        CodeSmell(
                            issue,
                            Entity.from(function),
                            message = "No uses 'YYYY' para formatear fechas. Usa 'yyyy' en su lugar."
                        )
                    )
                }
            }
        })
    }
}
