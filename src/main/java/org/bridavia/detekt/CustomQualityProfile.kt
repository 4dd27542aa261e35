package org.bridavia.detekt

import org.sonar.api.server.profile.BuiltInQualityProfilesDefinition

class CustomQualityProfile : BuiltInQualityProfilesDefinition {
    override fun define(context: BuiltInQualityProfilesDefinition.Context) {
        // The profile activates no rules, so marking it default gives Kotlin projects an empty
        // rule set.
        val profile = context.createBuiltInQualityProfile("Custom Detekt Profile", "kotlin")
        profile.setDefault(true)
        profile.done()
    }
}
