package org.prinerex.truetype;

import java.io.File;
import java.util.Map;

/**
 * What the reader knows of one font while it checks it: the file, its length and the table
 * directory (tag to offset and length).
 */
public class TableContext
{
    final File file;
    final long fileLength;
    final Map<String, long[]> directory;

    TableContext( File file, long fileLength, Map<String, long[]> directory )
    {
        this.file = file;
        this.fileLength = fileLength;
        this.directory = directory;
    }
}
