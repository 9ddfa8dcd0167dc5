package org.prinerex.truetype;

/**
 * The 'cmap' table's place in the file.
 */
public class CmapTable
{
    final long offset;
    final long length;

    CmapTable( long offset, long length )
    {
        this.offset = offset;
        this.length = length;
    }
}
