/*
 * Decodes a File into a resource that holds that same File, ignoring size and options, and accepts
 * every File it is offered.
 */
package v2;

import androidx.annotation.NonNull;

import app.image.transform.Options2;
import app.image.transform.ResourceDecoder;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options2 options) {
        // width, height and options are unused, and the model File goes straight into a new
        // FileResource.
        return new FileResource(model);
    }

    @Override
    public boolean handles(@NonNull File data, @NonNull Options2 options) {
        return true;
    }
}
