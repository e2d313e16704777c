package com.velbeno.experiment;

/**
 * Entry point called before the manager is used: loads the current user's stored values once the
 * manager has its context and factory.
 */
public final class ExperimentSdk {
    private ExperimentSdk() {
    }

    public static void prepare() {
        ExperimentManager.getInstance().loadStored();
    }
}
