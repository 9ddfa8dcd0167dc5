/*
 * Maps two hhea field names to byte offsets for FontTable; reserved1 is selected first, and
 * getFieldValue keeps the read short signed.
 */
package org.prinerex.truetype;

import java.io.File;
import java.io.IOException;

/**
 * The 'hhea' table; its kept field is reserved1.
 */
public class HheaTable extends FontTable
{
    HheaTable( File file, long offset, long length )
    {
        super( file, offset, length, "reserved1" );
    }

    @Override
    int fieldPosition( String name )
    {
        switch( name )
        {
            case "advanceWidthMax": return 10;
            case "reserved1": return 22;
            default: throw new IllegalArgumentException( "hhea has no field " + name );
        }
    }

    public short getFieldValue() throws IOException
    {
        // The cast keeps the sign, so a stored 0xFFFF reads as -1.
        return (short) readShort();
    }
}
