/*
 * Holds a File as a Glide SimpleResource, which returns it from get().
 */
package v2;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File> {

    public FileResource(File model) {
        super(model);
    }
}
