/*
 * Serves a byte array as an image-loading model by converting it on demand into another data type
 * chosen by a converter. Each of the two factories builds a loader whose converter yields either a
 * ByteBuffer or an InputStream over the same array. buildLoadData pairs a ModelKey made from the
 * array with a fetcher. That fetcher runs the converter synchronously when loadData is called and
 * hands the result straight to the callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayLoader<Data> implements DataLoader<byte[], Data> {
    /**
     * Converter given to every fetcher this loader creates. It fixes both the produced type and
     * how the bytes become that type.
     */
    public final ByteArrayConverter<Data> decoder;

    public static final class ByteArrayBufferFactory implements DataLoaderFactory<byte[], ByteBuffer> {
        @Override
        public final void teardown() {
        }

        @Override
        public final DataLoader<byte[], ByteBuffer> build(@NonNull LoaderRegistry registry) {
            return new ByteArrayLoader<>(new ByteArrayConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] bytes) {
                    // wrap does not copy: the buffer reads the caller's array directly, so later
                    // writes to that array show through.
                    return ByteBuffer.wrap(bytes);
                }
            });
        }
    }

    public static final class ByteArrayFetcher<Data> implements Fetcher<Data> {
        public final byte[] bytes;
        public final ByteArrayConverter<Data> converter;

        public ByteArrayFetcher(byte[] bytes, ByteArrayConverter<Data> converter) {
            this.bytes = bytes;
            this.converter = converter;
        }

        @Override
        public final void cancel() {
        }

        /**
         * Nothing to release, since the converted value only refers to the in-memory array.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        @NonNull
        public final Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull Fetcher.Callback<? super Data> callback) {
            // Conversion runs on the calling thread and no failure path is reported. The callback
            // receives the converted value directly.
            callback.onLoaded(this.converter.convert(this.bytes));
        }
    }

    public static final class ByteArrayStreamFactory implements DataLoaderFactory<byte[], InputStream> {
        @Override
        public final void teardown() {
        }

        @Override
        public final DataLoader<byte[], InputStream> build(@NonNull LoaderRegistry registry) {
            return new ByteArrayLoader<>(new ByteArrayConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] bytes) {
                    // ByteArrayInputStream reads the array in place rather than copying it, so the
                    // same sharing as the buffer case applies.
                    return new ByteArrayInputStream(bytes);
                }
            });
        }
    }

    public interface ByteArrayConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] bytes);
    }

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.decoder = converter;
    }

    @Override
    public final DataLoader.LoadResult<Data> buildLoadData(@NonNull byte[] bytes, int width, int height, @NonNull LoadOptions options) {
        return new DataLoader.LoadResult<>(new ModelKey(bytes), new ByteArrayFetcher<>(bytes, this.decoder));
    }

    @Override
    public final boolean handles(@NonNull byte[] bytes) {
        // Accepts every array, including an empty one, so this loader never declines a byte[]
        // model.
        return true;
    }
}
