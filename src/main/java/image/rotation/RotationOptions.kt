/*
 * Describes how an image should be rotated and whether that work is deferred, with shared DEFERRED
 * and NOT_DEFERRED instances. rotation is fixed at -1, the EXIF marker, and getRotation throws
 * IllegalStateException while it holds that marker.
 */
package image.rotation

class RotationOptions(@JvmField val isDeferred: Boolean) {
  /** -1 means the EXIF orientation is used. */
  @JvmField
  val rotation: Int = -1

  fun getRotation(): Int {
    check(rotation != -1) { "Rotation is set to use EXIF" }
    return rotation
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is RotationOptions) {
      return false
    }

    return rotation == other.rotation &&
        isDeferred == other.isDeferred
  }

  override fun hashCode(): Int {
    // Example: rotation -1 with isDeferred true gives (-1 + 31) * 31 + 1231 = 2161.
    return (rotation.hashCode() + 31) * 31 + isDeferred.hashCode()
  }

  override fun toString(): String {
    return String.format(null, "%d defer:%b", rotation, isDeferred)
  }

  companion object {

    @JvmField
    val NOT_DEFERRED: RotationOptions = RotationOptions(false)

    @JvmField
    val DEFERRED: RotationOptions = RotationOptions(true)
  }
}
