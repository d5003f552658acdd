package com.lorvono.common.cloud.bean;

/**
 * The cloud config's "upgrade_config" entry. Nothing reads its fields yet, so none are declared.
 */
public class UpgradeConfigBean {
}
