/*
 * A Runnable that only stores its model and reloads that model's providers when run.
 */
package feature.rss.research;

class ProviderReloadTask implements Runnable {

  final ResearchProviderModel owner;

  ProviderReloadTask(ResearchProviderModel model) { owner = model; }

  public void run() { ResearchProviderModel.reloadProviders(owner); }

}
