package core

// Index 12 ("build overlays") is a hook: its owner holds only a TransactionRunner, which reaches no
// mutation queue or overlay cache, so there is nothing more it can build.
class IndexedRunnable(@JvmField val owner: Any?, @JvmField val index: Int) : Runnable {
    override fun run() {}
}
