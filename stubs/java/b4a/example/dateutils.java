// Stand-in for the toolkit's DateUtils code module, written from its callers (only its type is referenced).
package b4a.example;

/**
 * This is empty, unlike the DateUtils module, which holds date and period functions.
 */
public class dateutils {
}
