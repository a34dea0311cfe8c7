package com.mimeno.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Copies through Java serialization, and array cuts.
 */
public class SerializeUtil {

    /** A copy of the list whose items (Serializable) are copies too. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> list) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (List<T>) in.readObject();
        }
    }

    /** The array without its first count items. */
    public static String[] truncate(String[] array, int count) {
        return Arrays.copyOfRange(array, Math.min(count, array.length), array.length);
    }

    public static int[] truncate(int[] array, int count) {
        return Arrays.copyOfRange(array, Math.min(count, array.length), array.length);
    }
}
