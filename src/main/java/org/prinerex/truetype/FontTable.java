package org.prinerex.truetype;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One table of a font file. findField selects a field and gives its absolute file offset;
 * getFieldValue reads the selected field from the file.
 */
abstract class FontTable
{
    final File file;
    final long offset;
    final long length;
    private long fieldOffset;

    FontTable( File file, long offset, long length, String keptField )
    {
        this.file = file;
        this.offset = offset;
        this.length = length;
        this.fieldOffset = offset + fieldPosition( keptField );
    }

    /** The field's offset from the table's start. */
    abstract int fieldPosition( String name );

    public long findField( String name )
    {
        fieldOffset = offset + fieldPosition( name );
        return fieldOffset;
    }

    int readShort() throws IOException
    {
        try( var raf = new RandomAccessFile( file, "r" ) )
        {
            raf.seek( fieldOffset );
            return raf.readShort();
        }
    }
}
