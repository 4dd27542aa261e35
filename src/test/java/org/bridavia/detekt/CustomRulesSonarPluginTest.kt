/*
 * Tests the three plugin extensions: the registration list, the rules definition, the quality
 * profile and the sensor. Plugin definition goes through PluginContextImpl, rule and profile
 * definitions fill their own Context objects, and the sensor runs against a SensorContextTester
 * rooted in a temporary directory. The sensor's only visible effect here is console text, so
 * executeSensor swaps System.out for an in-memory stream and returns what was printed.
 */
package org.bridavia.detekt

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.sonar.api.SonarEdition
import org.sonar.api.SonarQubeSide
import org.sonar.api.batch.sensor.internal.DefaultSensorDescriptor
import org.sonar.api.batch.sensor.internal.SensorContextTester
import org.sonar.api.internal.PluginContextImpl
import org.sonar.api.internal.SonarRuntimeImpl
import org.sonar.api.server.profile.BuiltInQualityProfilesDefinition
import org.sonar.api.server.rule.RulesDefinition
import org.sonar.api.utils.Version
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

class CustomRulesSonarPluginTest {
    @Test
    fun `define registers the rules, the profile and the sensor`() {
        // The runtime version, side and edition only let PluginContextImpl build; define is not
        // shown using them here.
        val runtime = SonarRuntimeImpl.forSonarQube(Version.create(10, 7), SonarQubeSide.SERVER, SonarEdition.COMMUNITY)
        val context = PluginContextImpl.Builder().setSonarRuntime(runtime).build()
        CustomRulesSonarPlugin().define(context)

        // The list is compared in order, so registering the same classes in another order fails
        // the test.
        assertEquals(
            listOf(CustomRulesDefinition::class.java, CustomQualityProfile::class.java, CustomRulesSensor::class.java),
            context.extensions
        )
        val rules = RulesDefinition.Context()
        ((context.extensions[0] as Class<*>).getConstructor().newInstance() as RulesDefinition).define(rules)
        assertEquals("IncorrectDateTimePattern", rules.repository("custom-rules")!!.rules().single().key())
    }

    @Test
    fun `the built-in kotlin profile is empty and not the default`() {
        val context = BuiltInQualityProfilesDefinition.Context()
        CustomQualityProfile().define(context)

        // The profile is looked up by language "kotlin" and name, and context.profile gives back
        // nothing usable if either one differs from what define used.
        val profile = context.profile("kotlin", "Custom Detekt Profile")
        assertFalse(profile.isDefault)
        assertEquals(0, profile.rules().size)
    }

    @Test
    fun `the sensor runs on kotlin and tells whether the detekt report exists`(@TempDir dir: File) {
        val descriptor = DefaultSensorDescriptor()
        CustomRulesSensor().describe(descriptor)
        assertEquals("Custom Detekt Rules Sensor", descriptor.name())
        assertEquals(listOf("kotlin"), descriptor.languages().toList())

        // The sensor is expected to resolve this relative path against the module base directory,
        // which SensorContextTester sets to the temp dir.
        val report = File(dir, "build/reports/detekt/detekt.xml")
        assertTrue(executeSensor(dir).startsWith("⚠️ No se encontró el informe de Detekt en: ${report.absolutePath}"))
        report.parentFile.mkdirs()
        report.writeText("<checkstyle/>")
        assertTrue(executeSensor(dir).startsWith("📌 Procesando informe de Detekt: ${report.absolutePath}"))
    }

    private fun executeSensor(dir: File): String {
        val out = ByteArrayOutputStream()
        val original = System.out
        // Autoflush and an explicit UTF-8 charset keep the emoji prefixes intact when the bytes
        // are decoded back at the end.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            CustomRulesSensor().execute(SensorContextTester.create(dir))
        } finally {
            // Restoring in finally keeps a failing sensor from leaving System.out redirected for
            // later tests.
            System.setOut(original)
        }
        return out.toString("UTF-8")
    }
}
