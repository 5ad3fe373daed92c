/*
 * Holds an installation identifier and access token, either of which may be null, with value
 * equality. Two instances are equal when both fields match, with null equal to null. hashCode
 * combines the fields as 31 * hash(fid) + hash(authToken), with null counting as 0.
 */
package firebase

/**
 * Данные об установке приложения
 * @param fid идентификатор
 * @param authToken токен доступа
 */
class InstallationId(fid: String?, authToken: String?) {
    @JvmField
    val fid: String? = fid
    @JvmField
    val authToken: String? = authToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }


}
