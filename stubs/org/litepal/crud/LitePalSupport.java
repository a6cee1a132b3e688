// Stand-in for LitePal's org.litepal.crud.LitePalSupport: the base class of the models LitePal reads.
package org.litepal.crud;

/**
 * Empty in this stub; LitePal's class carries save, update and delete.
 */
public class LitePalSupport {
}
