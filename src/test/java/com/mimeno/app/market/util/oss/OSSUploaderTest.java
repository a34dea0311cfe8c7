package com.mimeno.app.market.util.oss;

import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ObjectStoreBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A post with pictures rests on their upload before it is published: each picture is stored
 * under its own key and the keys reach the publish request; a cancelled upload, or one of a
 * missing file or cover, gives nothing, which the publish service takes as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class OSSUploaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ObjectStoreBackend store;

    @Before
    public void setUp() {
        BackendServer server = BackendServer.get();
        OSSUploader.setEndpoint(server.url() + "/oss");
        store = server.api(ObjectStoreBackend.class);
    }

    @Test
    public void picturesAreStoredUnderTheKeysItTells() throws IOException {
        File first = file("a.jpg", new byte[]{1, 2, 3});
        File second = file("b.png", new byte[]{4, 5});
        Map<String, String> result = uploader(false).upload(RuntimeEnvironment.getApplication(), "app7",
                false, Arrays.asList(first.getPath(), second.getPath()), null);
        String[] keys = result.get("img_url").split(",");
        assertEquals(2, keys.length);
        assertTrue(keys[0].startsWith("app7/img/") && keys[0].endsWith(".jpg"));
        assertArrayEquals(new byte[]{1, 2, 3}, store.object(keys[0]));
        assertArrayEquals(new byte[]{4, 5}, store.object(keys[1]));
    }

    @Test
    public void aCancelledOrMissingUploadGivesNothing() throws IOException {
        File video = file("v.mp4", new byte[]{9});
        assertTrue(uploader(true).upload(RuntimeEnvironment.getApplication(), "app7", true,
                Arrays.asList(video.getPath()), null).isEmpty());
        assertTrue(uploader(false).upload(RuntimeEnvironment.getApplication(), "app7", false,
                Arrays.asList(new File(folder.getRoot(), "gone.jpg").getPath()), null).isEmpty());
        // A one-picture post goes as a video with no cover (PublishActivity): that fails too.
        assertTrue(uploader(false).upload(RuntimeEnvironment.getApplication(), "app7", true,
                Arrays.asList(video.getPath(), null), null).isEmpty());
    }

    private OSSUploader uploader(final boolean cancel) {
        return new OSSUploader() {
            @Override
            protected boolean shouldCancel() {
                return cancel;
            }
        };
    }

    private File file(String name, byte[] bytes) throws IOException {
        File f = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }
}
