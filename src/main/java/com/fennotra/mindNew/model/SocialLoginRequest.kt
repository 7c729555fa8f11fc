/*
 * Mutable social login request whose fields are all nullable strings, with sign-up and device
 * types preset.
 */
package com.fennotra.mindNew.model

class SocialLoginRequest {
    var name: String? = null
    var email: String? = null
    var age: String? = null
    var nSignUpType: String? = "2"
    var vProviderKey: String? = null
    var user_image: String? = null
    var nLoginDeviceType: String? = "1"
    /**
     * Null fields print as "null", and user_image comes last rather than in declared order.
     */
    override fun toString(): String {
        return name + " " + email + " " + age + " " + nSignUpType + " " +
                vProviderKey + " " + nLoginDeviceType + " " + user_image
    }
}
