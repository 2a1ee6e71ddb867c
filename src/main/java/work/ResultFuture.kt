package work

/**
 * Concrete future type that adds nothing to futures.FutureBase.
 */
class ResultFuture : futures.FutureBase()
