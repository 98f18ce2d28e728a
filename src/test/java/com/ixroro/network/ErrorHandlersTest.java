/*
 * Builds the real `DeleteEventDataUseCase` from the app's Dagger component and hands each handler
 * network errors wrapped as the cause of a plain `Throwable`. The handlers' two callbacks record
 * "deleted", "registration" or "other" into `calls`, so the test checks both which branch ran and
 * in what order.
 */
package com.ixroro.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.google.firebase.FirebaseApp;
import com.ixroro.di.component.DaggerAppComponent;
import com.ixroro.network.error.AppNetworkError;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The two error handlers choose their branch also when the error arrives as a cause. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorHandlersTest {

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /** The use case as the app's graph builds it (Firebase and WorkManager started as the app's start does). */
    @SuppressWarnings("unchecked")
    private static DeleteEventDataUseCase deleteEventDataUseCase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Firebase is started only when no app exists yet, since the process can outlive one test.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
        try {
            // `WorkManager.initialize` throws `IllegalStateException` when it has already run.
            // Swallowing that lets every test call this.
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
        }
        Object component = DaggerAppComponent.builder().application(app).build();
        // The provider is a private field of the generated component, read by reflection under its
        // generated name.
        Field field = component.getClass().getDeclaredField("deleteEventDataUseCaseProvider");
        field.setAccessible(true);
        return ((Provider<DeleteEventDataUseCase>) field.get(component)).get();
    }

    private static Throwable wrapped(int code, String message) {
        // The `NetworkError` is the cause, not the thrown error, so a handler that checks only the
        // top error would take the other branch.
        return new Throwable("Unable to fetch", new AppNetworkError.NetworkError(code, message));
    }

    @Test
    public void deletedEventHandlerDeletesTheDataOnlyForADeletedEvent() throws Exception {
        DeletedEventErrorHandler handler = new DeletedEventErrorHandler(deleteEventDataUseCase(),
                () -> { calls.add("deleted"); return Unit.INSTANCE; },
                error -> { calls.add("other"); return Unit.INSTANCE; });
        // 410 with "event deleted" takes the deleted branch, while 500 goes to the other callback.
        handler.accept(wrapped(410, "event deleted"));
        handler.accept(wrapped(500, "oops"));
        assertEquals(Arrays.asList("deleted", "other"), calls);
    }

    @Test
    public void registrationHandlerTellsRegistrationRequiredFromOtherForbiddenErrors() throws Exception {
        RegistrationRequiredErrorHandler handler = new RegistrationRequiredErrorHandler(deleteEventDataUseCase(),
                () -> { calls.add("registration"); return Unit.INSTANCE; },
                error -> { calls.add("other"); return Unit.INSTANCE; });
        // Both errors are 403; only the message "registration required" sends the first one to the
        // registration branch.
        handler.accept(wrapped(403, "registration required"));
        handler.accept(wrapped(403, "forbidden"));
        assertEquals(Arrays.asList("registration", "other"), calls);
    }
}
