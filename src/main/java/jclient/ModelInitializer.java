package jclient;

import optionmodel.OptionModel;

/** Runs once an order's option model exists. */
public interface ModelInitializer {
    void onModel(OptionModel model);
}
