/*
 * Carries one user's account and device fields, and two instances count as the same user whenever
 * their id matches.
 */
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
     * Equality and hashCode use id alone.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserInfo && other.id == id
    }

    override fun hashCode(): Int {
        // Returning id directly keeps hashCode consistent with equals, so users with equal id
        // always hash alike.
        return id
    }
}
