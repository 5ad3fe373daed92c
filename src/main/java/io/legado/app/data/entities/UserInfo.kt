package io.legado.app.data.entities

data class UserInfo(
    val id: Int,
    val username: String,
    val gender: String,
    val phone: String,
    val birthday: String,
    val age: String,
    val authorization: String,
    val phoneSequenceNo: String
) {

    /**
     * Equality uses id alone, but hashCode is still the generated one over all fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserInfo && other.id == id
    }
}
