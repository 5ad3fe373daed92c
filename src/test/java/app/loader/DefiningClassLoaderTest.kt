/*
 * Checks that DefiningClassLoader turns raw class-file bytes into a new class with the original
 * name, and that for DefiningClassLoader.className it returns the existing SharedClass.
 */
package app.loader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class DefiningClassLoaderTest {

    class Probe

    @Test
    fun definesClassesFromBytesAndServesTheSharedClassItself() {
        val bytes = Probe::class.java.getResourceAsStream("DefiningClassLoaderTest\$Probe.class")!!.readBytes()
        // A parent that knows none of the app's classes.
        val loader = DefiningClassLoader(object : ClassLoader(null) {})
        val defined = loader.defineBytes(Probe::class.java.name, bytes)
        assertEquals(Probe::class.java.name, defined.name)
        // assertNotSame shows the bytes were defined anew rather than resolved through the app's
        // loader.
        assertNotSame(Probe::class.java, defined)
        assertSame(SharedClass::class.java, loader.loadClass(DefiningClassLoader.className))
    }
}
