package org.prinerex.truetype;

/**
 * The tables of one font of a file.
 */
public class TableRecord
{
    HeadTable head;
    HheaTable hhea;
    CmapTable cmap;

    public HeadTable getHeadTable()
    {
        return head;
    }

    public HheaTable getHheaTable()
    {
        return hhea;
    }

    /** Null when the font has no cmap. */
    public CmapTable getCmapTable()
    {
        return cmap;
    }
}
