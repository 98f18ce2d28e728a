/*
 * Checks that a `NetworkPerson` whose sessions arrive as a JSON object reads with an empty
 * sessions list, while a real array reads as given. Only the sessions value is checked; the other
 * fields just have to parse.
 */
package com.ixroro.network;

import static org.junit.Assert.assertEquals;

import com.ixroro.network.error.IgnoreJsonArrayErrorAdapter;
import com.ixroro.network.user.NetworkPerson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import java.io.IOException;
import java.util.Collections;
import org.junit.Test;

public class IgnoreJsonArrayErrorTest {

    /**
     * Moshi consults adapters in the order added, so `IgnoreJsonArrayErrorAdapter` gets the first
     * chance before the reflective Kotlin factory.
     */
    private final JsonAdapter<NetworkPerson> adapter = new Moshi.Builder()
            .add(IgnoreJsonArrayErrorAdapter.INSTANCE)
            .add(new KotlinJsonAdapterFactory())
            .build()
            .adapter(NetworkPerson.class);

    @Test
    public void sessionsThatAreNotAnArrayReadAsEmpty() throws IOException {
        assertEquals(Collections.emptyList(),
                adapter.fromJson("{\"username\":\"ann\",\"sessions\":{\"s1\":true},\"role\":\"speaker\"}").getSessions());
        assertEquals(Collections.singletonList("s1"),
                adapter.fromJson("{\"username\":\"ann\",\"sessions\":[\"s1\"]}").getSessions());
    }
}
