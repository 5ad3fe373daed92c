/*
 * Builds cache keys for image requests from the request URI and transcodes SVG documents into
 * bitmaps, with a companion of unrelated static helpers. All three key methods start from
 * request.b_4. The bitmap and postprocessed keys add the request's i and h fields and the caller
 * context, while the encoded key uses the URI string alone. transcode works out the bitmap size
 * and leaves drawing to the private toBitmap extension. The companion covers rethrowing, URI
 * fragment and path strings, range-checked system properties, emitting boxing calls, bounds and
 * radix checks, a supertype walk and primitive-wrapper mapping.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import android.media.ExifInterface
import android.net.Uri
import bytecode.CodeLabel
import bytecode.MethodWriter
import bytecode.TypeDescriptor
import cachekey.StringKey
import com.bumptech.glide.load.engine.u_2
import com.caverock.androidsvg.f_2
import common.Checks
import imaging.ExifOrientation
import java.lang.annotation.Annotation
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.x0_2
import kotlin.reflect.jvm.internal.impl.types.checker.b
import kotlin.reflect.jvm.internal.impl.types.checker.p_2
import kotlin.reflect.jvm.internal.impl.types.j0_2
import kotlin.reflect.jvm.internal.impl.types.z0_2
import load.LoadOptions
import ranges.NumberRange
import reflection.KotlinClass
import resource.ValueResource
import transcode.Transcoder
import typemodel.SimpleTypeMarker
import typemodel.TypeMarker

class ImageUtils : CacheKeyFactory, Transcoder<f_2, Bitmap> {
    /**
     * The key combines the string form of request.b_4 with the request's i and h fields, passes
     * null for both trailing arguments, and has the caller context set after construction.
     */
    override fun getBitmapCacheKey(request: com.facebook.imagepipeline.request.a_2, callerContext: Any?): CacheKey {
        return CacheKey(request.b_4.toString(), request.i, request.h, null, null).apply {
            this.callerContext = callerContext
        }
    }

    /**
     * Builds its key exactly as getBitmapCacheKey does, so nothing in the key reflects
     * postprocessing.
     */
    override fun getPostprocessedBitmapCacheKey(request: com.facebook.imagepipeline.request.a_2, callerContext: Any?): CacheKey {
        return CacheKey(request.b_4.toString(), request.i, request.h, null, null).apply {
            this.callerContext = callerContext
        }
    }

    /**
     * The size comes from svg.d() and svg.b(), truncated by toInt. For example, a size of 0 by
     * 48.7 with a 100 by 100 view box yields a 100 by 48 bitmap.
     */
    override fun transcode(toTranscode: u_2<f_2>, options: LoadOptions): u_2<Bitmap> {
        val svg = toTranscode.get()
        // If a_5 is null the transcode fails with IllegalArgumentException before any bitmap is
        // allocated.
        val root = svg.a_5 ?: throw IllegalArgumentException("SVG document is empty")
        root.n = com.caverock.androidsvg.d.e
        // a non-positive document size falls back to the view box size
        val bitmap = svg.toBitmap(
            width = svg.d().toInt().takeIf { it > 0 } ?: (svg.c().width()).toInt(),
            height = svg.b().toInt().takeIf { it > 0 } ?: (svg.c().height()).toInt(),
        )
        return ValueResource(bitmap)
    }

    /**
     * Takes a Picture from g at the requested size and plays it onto a new ARGB_8888 bitmap of the
     * same size. A width or height of zero or less makes Bitmap.createBitmap throw.
     */
    private fun f_2.toBitmap(width: Int, height: Int): Bitmap {
        val picture = g(width, height, null)
        val drawable = PictureDrawable(picture)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(drawable.picture)
        return bitmap
    }

    /**
     * Encoded data is keyed by the URI string alone, so this key ignores i, h and the caller
     * context.
     */
    override fun getEncodedCacheKey(request: com.facebook.imagepipeline.request.a_2, callerContext: Any?): StringKey {
        return request.b_4.wrapUri()
    }

    fun Uri.wrapUri(): StringKey {
        return StringKey(toString())
    }

    companion object {

        @kotlin.jvm.JvmField
        var instance: app.image.ImageUtils? = null

        @kotlin.jvm.JvmStatic
        fun sneakyThrow(e: Throwable) {
            when {
                e is java.lang.Error -> throw e
                e !is java.lang.RuntimeException -> throw java.lang.RuntimeException(e)

                else -> {
                    throw e
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (index in fromIndex until toIndex) array[index] = null
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String?.getFragment(): String? {
            if (isNullOrEmpty()) return this
            val i = this!!.indexOf('#')
            if (i < 0) return ""
            return substring(i + 1)
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String?.stripFragment(): String? {
            if (isNullOrEmpty()) return this
            val i = this!!.indexOf('#')
            if (i < 0) return this
            return substring(startIndex = 0, endIndex = i)
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String?.substringBeforeLast(
            delimiter: Char,
        ): String? {
            if (isNullOrEmpty()) return this
            val i = this!!.lastIndexOf(delimiter)
            if (i < 0) return this
            return substring(startIndex = 0, endIndex = i)
        }

        @kotlin.jvm.JvmStatic
        fun getLongProperty(
            key: String,
            defaultValue: Long,
            minValue: Long,
            maxValue: Long,
        ): Long {
            kotlinx.coroutines.internal.z_2.a
            val value = try {
                System.getProperty(key)
            } catch (e: SecurityException) {
                null
            }
            if (value != null) {
                // If t0 returns null the error branch runs. A non-null result outside
                // minValue..maxValue fails the check, so "64" with range 1..32 throws. Both paths
                // throw IllegalStateException.
                return kotlin.text.n_2.t0(value)?.also {
                    check(minValue <= it && it <= maxValue) {
                        "System property '$key' should be in range $minValue..$maxValue, but is '$it'"
                    }
                } ?: error("System property '$key' has unrecognized value '$value'")
            }
            return defaultValue

        }

        // bit 4 of defaultsMask selects the default minimum 1, bit 8 the default maximum Int.MAX_VALUE
        @kotlin.jvm.JvmStatic
        fun getIntProperty(
            key: String,
            defaultValue: Int,
            minValue: Int,
            maxValue: Int,
            defaultsMask: Int,
        ): Int {
            // With defaultsMask 12 the caller's bounds are both replaced and the range becomes
            // 1..Int.MAX_VALUE. The final toInt loses nothing, because the default and any
            // accepted value already fit in Int.
            return getLongProperty(
                key,
                defaultValue.toLong(),
                (if ((defaultsMask and 4) != 0) 1 else minValue).toLong(),
                (if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxValue).toLong(),
            ).toInt()
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.Throwable.rethrowFatal() {
            when (this) {
                is VirtualMachineError -> {
                    throw this
                }

                is ThreadDeath -> {
                    throw this
                }

                is LinkageError -> {
                    throw this
                }
            }

        }

        // maps a zero-based index to the value 1, 2 or 3; any other index gives 1
        @kotlin.jvm.JvmStatic
        fun indexToValue(
            index: Int,
        ): Int {
            // Index 1 matches element 2 because 2 - 1 == 1. A new list is built on every call.
            return mutableListOf(1, 2, 3).firstOrNull { it - 1 == index } ?: 1
        }

        @kotlin.jvm.JvmStatic
        fun rowsLimit(inputCount: Int, outputCount: Int, offset: Int): Int =
            min(a = maxOf(0, offset - inputCount), b = outputCount)

        // sort 12 is handled like sort 10, which needs no boxing call
        @kotlin.jvm.JvmStatic
        fun MethodWriter.emitBoxing(type: TypeDescriptor): Unit {
            val types = when (type.sort == 12) {
                true -> 10
                else -> type.sort
            }
            // Sorts 1 through 8 each emit a call to the matching wrapper class's static valueOf,
            // whose descriptor takes the primitive and returns the boxed object, passing 184 as
            // the last argument. Every other sort emits nothing.
            when (types) {
                1 -> this.invokeMethod("java/lang/Boolean", "valueOf", "(Z)Ljava/lang/Boolean;", false, 184)
                2 -> this.invokeMethod("java/lang/Character", "valueOf", "(C)Ljava/lang/Character;", false, 184)
                3 -> this.invokeMethod("java/lang/Byte", "valueOf", "(B)Ljava/lang/Byte;", false, 184)
                4 -> this.invokeMethod("java/lang/Short", "valueOf", "(S)Ljava/lang/Short;", false, 184)
                5 -> this.invokeMethod("java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false, 184)
                6 -> this.invokeMethod("java/lang/Float", "valueOf", "(F)Ljava/lang/Float;", false, 184)
                7 -> this.invokeMethod("java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false, 184)
                8 -> this.invokeMethod("java/lang/Double", "valueOf", "(D)Ljava/lang/Double;", false, 184)
                else -> Unit
            }

        }

        @kotlin.jvm.JvmStatic
        fun checkBounds(
            offset: Int,
            otherLength: Int,
            otherOffset: Int,
            count: Int,
            length: Int,
        ): Unit {
            Checks.checkArgument(count >= 0, "count (%d) ! >= 0", count)
            Checks.checkArgument(offset >= 0, "offset (%d) ! >= 0", offset)
            Checks.checkArgument(otherOffset >= 0, "otherOffset (%d) ! >= 0", otherOffset)
            Checks.checkArgument(offset + count <= length, "offset (%d) + count (%d) ! <= %d", offset, count, length)
            Checks.checkArgument(otherOffset + count <= otherLength, "otherOffset (%d) + count (%d) ! <= %d", otherOffset, count, otherLength,
            )

        }

        @kotlin.jvm.JvmStatic
        fun kotlin.Int.checkRadix() {
            if (!NumberRange(2, 36, 1).contains(this)) {
                throw IllegalArgumentException(
                    android.support.v4.media.e_2.f("radix ", this, " was not in valid range ")
                        .append(NumberRange(2, 36, 1)).toString()
                )
            }
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String.normalizePath(): String {
            // split keeps trailing empty pieces, so dropLastWhile removes the empty final segment
            // that a trailing slash would leave.
            val parts = this.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()


            var i = 0
            while (i < parts.size - 1) {
                val part = parts[i]

                when {
                    part.isEmpty() || part == "." -> {
                        parts.removeAt(i)
                        // Stepping i back before the i++ below makes the loop re-examine the
                        // segment that slid into this slot.
                        i--
                    }

                    part == ".." -> {
                        // Both removals at i - 1 drop the preceding segment and then the "..",
                        // which has shifted into that slot. i moves back by two for the same
                        // re-examination.
                        parts.removeAt(i - 1)
                        parts.removeAt(i - 1)
                        i -= 2
                    }
                }
                i++
            }

            val result = StringBuilder().apply {
                // The leading slash is added back here because the empty first segment it produced
                // was removed in the loop.
                if (this@normalizePath.startsWith("/")) append('/')
                for (i in parts.indices) {
                    append(parts[i])
                    if (i < parts.size - 1) append('/')
                }
            }

            return result.toString()
        }

        // walks type parameter bounds and expandable types until a type outside visitedTypeConstructors is found
        @kotlin.jvm.JvmStatic
        fun findSuperType(
            resultType: TypeMarker,
            visitedTypeConstructors: HashSet<z0_2>,
        ): TypeMarker? {
            val context = p_2.a
            val typeConstructor: z0_2 = context.s(resultType)
            // A constructor already in the set ends the walk with null, which stops cycles through
            // bounds from recursing forever. The same set is shared and changed across the whole
            // recursion.
            if (!visitedTypeConstructors.add(typeConstructor)) return null
            val classifier: x0_2? = b.a_2.w(typeConstructor)
            if (classifier != null) {
                val substitutedSuperType = b.a_2.t(classifier)
                // A null from the recursive call becomes the result for the whole chain.
                val alternativeSuperType = findSuperType(substitutedSuperType, visitedTypeConstructors) ?: return null
                val substitutedToDefinitelyNotNull = b.a_2.J(context.s(substitutedSuperType)) || substitutedSuperType is SimpleTypeMarker && b.a_2.P(substitutedSuperType)
                if (alternativeSuperType is SimpleTypeMarker && b.a_2.P(alternativeSuperType) && b.a_2.O(resultType) && substitutedToDefinitelyNotNull) {
                    return context.q0(substitutedSuperType)
                }
                if (!b.a_2.O(alternativeSuperType) && context.p0(resultType)) {
                    return context.q0(alternativeSuperType)
                }
                return alternativeSuperType
            } else if (b.a_2.J(typeConstructor)) {
                val superTypeToExpand: j0_2 = b.a_2.x(resultType) ?: return null
                val alternativeSuperType = findSuperType(superTypeToExpand, visitedTypeConstructors) ?: return null
                if (b.a_2.O(resultType)) {
                    if (b.a_2.O(alternativeSuperType)) return resultType
                    if (alternativeSuperType is SimpleTypeMarker && b.a_2.P(alternativeSuperType)) return resultType
                    return context.q0(alternativeSuperType)
                }
                return alternativeSuperType
            } else {
                // A constructor that w does not resolve and J does not accept ends the walk at
                // resultType itself.
                return resultType
            }
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.Char.charsEqual(
            other: Char,
            ignoreCase: Boolean,
        ): Boolean {
            if (this == other) return true
            if (!ignoreCase) return false
            val u = Character.toUpperCase(this)
            val u2 = Character.toUpperCase(other)
            return (u == u2 || Character.toLowerCase(u) == Character.toLowerCase(u2))
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String.toHtmlParagraphs(): String {
            return buildString {
                this@toHtmlParagraphs.split("\\r?\\n".toRegex()).forEach { paragraph ->
                    val trimmed = paragraph.replace("^\\s+|\\s+$".toRegex(), "")
                    if (trimmed.isNotEmpty()) {
                        if (trimmed.matches(Regex("(?i)^<img\\s([^>]+)/?>$"))) {
                            append(
                                trimmed.replace(
                                    Regex("(?i)^<img\\s([^>]+)/?>$"),
                                    "<div class=\"duokan-image-single\"><img class=\"picture-80\" $1/></div>"
                                )
                            )

                        } else {
                            append("<p>")
                            append(trimmed)
                            append("</p>")
                        }
                    }
                }
            }

        }

        @kotlin.jvm.JvmStatic
        fun Annotation.getAnnotationClass(): KotlinClass<*> {
            return annotationType().getToKClass()

        }

        @kotlin.jvm.JvmStatic
        fun kotlin.Int.orientationToDegrees(): Int {
            ExifOrientation.instance
            return when (this) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                ExifInterface.ORIENTATION_NORMAL -> 0
                ExifInterface.ORIENTATION_UNDEFINED -> 0
                else -> 0
            }
        }

        // only ASCII lower-case letters are capitalized
        @kotlin.jvm.JvmStatic
        fun kotlin.String.getterName(): String {
            // An empty receiver makes this[0] throw. Subtracting 32 turns an ASCII lower-case
            // letter into its upper-case form, so "name" becomes "getName" and "_id" becomes
            // "get_id".
            var first = this[0]
            if (first in 'a'..'z') first -= 32
            return "get" + first + this.substring(1)

        }

        @kotlin.jvm.JvmStatic
        fun KotlinClass<*>.getJavaClass(): Class<*> {
            // A KotlinClass that is not a c_2 fails this cast with ClassCastException.
            return (this as kotlin.jvm.internal.c_2).i()

        }

        @kotlin.jvm.JvmStatic
        fun KotlinClass<*>.getBoxedClass(): Class<*> {
            val jClass = (this as kotlin.jvm.internal.c_2).i()
            return when {
                jClass.isPrimitive -> when (jClass.name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "void" -> Void::class.java
                    else -> jClass
                }

                else -> jClass
            }

        }

        @kotlin.jvm.JvmStatic
        fun KotlinClass<*>.getPrimitiveClass(): Class<*>? {
            val jClass = (this as kotlin.jvm.internal.c_2).i()
            return if (jClass.isPrimitive) {
                jClass
            } else when (jClass.name) {
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Double" -> Double::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                else -> null
            }
        }

        @kotlin.jvm.JvmStatic
        fun Class<*>.getToKClass(): KotlinClass<*> {
            return kotlin.jvm.internal.e0_2.a.b(this)

        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String?.isBlank(): kotlin.Boolean {
            // Null counts as blank, and so does the empty string, since all is true over no
            // characters. Only Character.isWhitespace is tested, so a string holding a no-break
            // space is not blank.
            return this == null || this.all { Character.isWhitespace(it) }
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String?.isNullOrEmpty(): kotlin.Boolean {
            return this == null || this.isEmpty()
        }

        @kotlin.jvm.JvmStatic
        fun m0_2.isNoGetterDeclared(): kotlin.Boolean {
            return getter == null

        }

        @kotlin.jvm.JvmStatic
        fun kotlin.String?.isNotBlank(): kotlin.Boolean {
            // Null, empty and whitespace-only strings give false.
            return !isBlank()
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.Char.isSpaceChar(): kotlin.Boolean {
            // A char passes if either test accepts it, so a line break (whitespace only) and a
            // no-break space (space char only) both count.
            return Character.isWhitespace(this) || Character.isSpaceChar(this)
        }

        @kotlin.jvm.JvmStatic
        fun arrayOfNulls(
            comparator: Int,
        ): Array<CodeLabel?> {
            val result = kotlin.arrayOfNulls<CodeLabel>(comparator)
            for (i in 0 until comparator) result[i] = CodeLabel()
            return result
        }
    }
}
