/*
 * Maps the text type names of registration fields to enum entries.
 */
package com.ixroro.models.registration

enum class RegistrationFieldType(val value: String) {
    EMAIL("email"),
    NAME("name"),
    PHONE("phone"),
    STRING("string");

    companion object {
        fun getFromValue(value: String): RegistrationFieldType {
            return when(value) {
                STRING.value -> STRING
                NAME.value -> NAME
                EMAIL.value -> EMAIL
                PHONE.value -> PHONE
                else -> {
                    // Matching is exact and case-sensitive; any unknown name throws rather than
                    // falling back to STRING.
                    throw Exception("Registration field type $value not supported")
                }
            }
        }
    }
}
