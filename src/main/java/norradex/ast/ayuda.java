package norradex.ast;

/**
 * Module referenced only as a field type by the other modules.
 */
public class ayuda {
}
