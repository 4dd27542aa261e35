package org.bridavia.detekt

import org.sonar.api.Plugin

class CustomRulesSonarPlugin : Plugin {
    override fun define(context: Plugin.Context) {
        // Registers the rules definition, the quality profile and the sensor.
        context.addExtension(CustomRulesDefinition::class.java)
        context.addExtension(CustomQualityProfile::class.java)
        context.addExtension(CustomRulesSensor::class.java)
    }
}
