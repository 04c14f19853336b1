/*
 * Has no members; instances are passed through to feed and searchableList factories and to
 * RuntimeDependencies.
 */
package nl.cyrator.logic.pages.blocks;

public class BlockReferenceStore {
}
