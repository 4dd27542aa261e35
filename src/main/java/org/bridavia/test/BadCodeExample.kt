/*
 * Holds a date format using "YYYY", which IncorrectDateTimePatternRule reports once on formatDate.
 */
package org.bridavia.test

import java.text.SimpleDateFormat
import java.util.Date

class BadCodeExample {
    fun formatDate(): String {
        val formatter = SimpleDateFormat("YYYY-MM-dd") // Error: debe ser "yyyy-MM-dd"
        return formatter.format(Date())
    }
}
