package z.td.component.bean.base;

import java.io.Serializable;

/**
 * Base of the app's data beans: they travel in intents and bundles, so they are serializable.
 */
public class BaseBean implements Serializable {

    /**
     * Kept fixed so that serialized beans still read back after compatible changes to a bean
     * class.
     */
    private static final long serialVersionUID = 1L;
}
