package v2;

import java.io.File;

import r2.SimpleResource;

/**
 * Holds the File as given; all behaviour comes from SimpleResource.
 */
public class FileResource extends SimpleResource<File> {

    public FileResource(File model) {
        super(model);
    }
}
