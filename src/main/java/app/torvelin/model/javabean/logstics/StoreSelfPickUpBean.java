package app.torvelin.model.javabean.logstics;

import app.torvelin.model.javabean.found.SubbranchInfoBean;

/**
 * 可自提的门店
 */
public class StoreSelfPickUpBean extends SubbranchInfoBean {
}
