/*
 * As an RxJava Consumer<Throwable>, it can be passed straight to subscribe as the error handler.
 * Because getNetworkErrorType walks the cause chain, wrapped event-deleted errors are caught too.
 */
package com.ixroro.network

import com.ixroro.network.error.NetworkErrorType
import com.ixroro.repositories.data.DeleteEventDataUseCase
import com.ixroro.utils.Logger
import io.reactivex.functions.Consumer

/**
 * On an event-deleted error (also when it is the cause of the given error) the event's data is
 * deleted and deletedEventBehavior runs; any other error goes to onOtherErrorBehavior.
 */
class DeletedEventErrorHandler(
    private val deleteEventDataUseCase: DeleteEventDataUseCase,
    private val deletedEventBehavior: () -> Unit,
    private val onOtherErrorBehavior: (Throwable?) -> Unit = {}
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (NetworkErrorType.getNetworkErrorType(t) is NetworkErrorType.EventDeletedError) {
            // deletedEventBehavior runs only after the deletion succeeds. If the deletion fails,
            // the error is logged and neither callback runs.
            deleteEventDataUseCase.deleteEventData().subscribe({ deletedEventBehavior() }, { Logger.logError(it) })
        } else {
            onOtherErrorBehavior(t)
        }
    }
}
