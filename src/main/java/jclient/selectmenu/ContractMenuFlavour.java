package jclient.selectmenu;

/**
 * Where a contract menu is used.
 */
public enum ContractMenuFlavour {
	RESEARCH
}
