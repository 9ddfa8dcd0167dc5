/*
 * Maps the head table's field names to byte offsets for FontTable, which reads the selected field;
 * unitsPerEm stays selected until findField picks another.
 */
package org.prinerex.truetype;

import java.io.File;
import java.io.IOException;

/**
 * The 'head' table; its kept field is unitsPerEm.
 */
public class HeadTable extends FontTable
{
    static final int MAGIC = 0x5F0F3CF5;

    HeadTable( File file, long offset, long length )
    {
        super( file, offset, length, "unitsPerEm" );
    }

    @Override
    int fieldPosition( String name )
    {
        switch( name )
        {
            case "magicNumber": return 12;
            case "unitsPerEm": return 18;
            default: throw new IllegalArgumentException( "head has no field " + name );
        }
    }

    public int getFieldValue() throws IOException
    {
        // The mask reads the field as unsigned, so a stored 0xFFFF gives 65535, not -1.
        return readShort() & 0xFFFF;
    }
}
