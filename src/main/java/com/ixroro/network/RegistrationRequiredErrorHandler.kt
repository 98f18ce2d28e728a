/*
 * Both checks go through getNetworkErrorType, so errors wrapped as causes are recognised too.
 */
package com.ixroro.network

import com.ixroro.network.error.NetworkErrorType
import com.ixroro.repositories.data.DeleteEventDataUseCase
import io.reactivex.functions.Consumer

/**
 * A registration-required error (also as the cause) runs registrationRequiredBehavior; an
 * event-deleted error deletes the event's data first; the rest go to otherErrorBehavior.
 */
class RegistrationRequiredErrorHandler(
    private val deleteEventDataUseCase: DeleteEventDataUseCase,
    private val registrationRequiredBehavior: () -> Unit,
    private val otherErrorBehavior: (Throwable?) -> Unit
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        when (NetworkErrorType.getNetworkErrorType(t)) {
            is NetworkErrorType.RegistrationRequiredError -> registrationRequiredBehavior()
            is NetworkErrorType.EventDeletedError ->
                DeletedEventErrorHandler(deleteEventDataUseCase, { otherErrorBehavior(t) }).accept(t)
            else -> otherErrorBehavior(t)
        }
    }
}
