package unnamed;

import kotlin.Function;

/**
 * Declares no members and adds nothing beyond the Function contract.
 */
public interface DataSource2 extends Function {
}
