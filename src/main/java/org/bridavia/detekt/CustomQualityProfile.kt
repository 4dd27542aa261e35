package org.bridavia.detekt

import org.sonar.api.server.profile.BuiltInQualityProfilesDefinition

class CustomQualityProfile : BuiltInQualityProfilesDefinition {
    override fun define(context: BuiltInQualityProfilesDefinition.Context) {
        // The profile activates no rules, so it is not the default: Kotlin keeps its own.
        val profile = context.createBuiltInQualityProfile("Custom Detekt Profile", "kotlin")
        profile.setDefault(false)
        profile.done()
    }
}
