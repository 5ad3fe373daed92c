package j

import `j$`.com.android.tools.r8.a_2
import java.time.LocalDate
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.time.temporal.UnsupportedTemporalTypeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DesugarHelpersTest {

    @Test
    fun temporalDefaultsAndExactArithmetic() {
        val day = LocalDate.of(2020, 1, 31)
        assertEquals(31, a_2.c(day, ChronoField.DAY_OF_MONTH))
        assertThrows(UnsupportedTemporalTypeException::class.java) { a_2.c(day, ChronoField.EPOCH_DAY) }
        assertEquals(LocalDate.of(2020, 1, 30), a_2.d(day, 1, ChronoUnit.DAYS))
        assertEquals(6, a_2.g(-1))
        assertThrows(ArithmeticException::class.java) { a_2.n(1L shl 32, 1L shl 32) }
        assertThrows(ArithmeticException::class.java) { a_2.i(Long.MAX_VALUE, 1) }
    }
}
