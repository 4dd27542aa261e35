/*
 * Serves Detekt configuration from a bundled classpath YAML file, loaded once per instance at
 * construction; both lookups delegate to that loaded config.
 */
package org.bridavia.detekt

import io.gitlab.arturbosch.detekt.api.Config
import io.gitlab.arturbosch.detekt.core.config.YamlConfig
import java.io.InputStreamReader

class CustomDetektConfig : Config {
    private val yamlConfig: Config = loadYamlConfig()

    override fun subConfig(key: String): Config = yamlConfig.subConfig(key)

    override fun <T : Any> valueOrNull(key: String): T? = yamlConfig.valueOrNull(key)

    private fun loadYamlConfig(): Config {
        // A missing resource makes getResourceAsStream return null, so construction fails with an
        // IllegalStateException.
        val inputStream = javaClass.getResourceAsStream("/default-detekt.yml")
            ?: error("No se encontró default-detekt.yml en resources")
        return YamlConfig.load(InputStreamReader(inputStream))
    }
}
