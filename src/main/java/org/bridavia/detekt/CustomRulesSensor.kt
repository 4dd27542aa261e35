/*
 * Declares a Sonar sensor that runs only on Kotlin and, when executed, looks for a Detekt XML
 * report and prints to standard output whether it exists.
 */
package org.bridavia.detekt

import org.sonar.api.batch.sensor.Sensor
import org.sonar.api.batch.sensor.SensorContext
import org.sonar.api.batch.sensor.SensorDescriptor
import java.io.File

class CustomRulesSensor : Sensor {
    override fun describe(descriptor: SensorDescriptor) {
        descriptor.name("Custom Detekt Rules Sensor")
            .onlyOnLanguage("kotlin")
    }

    override fun execute(context: SensorContext) {
        // Informe de Detekt en build/reports/detekt/detekt.xml
        val reportFile = File(context.fileSystem().baseDir(), "build/reports/detekt/detekt.xml")

        if (reportFile.exists()) {
            println("📌 Procesando informe de Detekt: ${reportFile.absolutePath}")
        } else {
            println("⚠️ No se encontró el informe de Detekt en: ${reportFile.absolutePath}")
        }
    }
}
