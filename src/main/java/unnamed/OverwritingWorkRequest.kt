/*
 * Builds WorkManager requests whose worker inputs are merged with OverwritingInputMerger. The
 * builder puts that merger's class name on its work spec when it is created, and build() passes
 * the builder's id, spec and tags to the request.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.OverwritingInputMerger

class OverwritingWorkRequest(builder: Builder) : WorkRequestBase(
    builder.id, builder.workSpec,
    builder.tags
) {

    class Builder(workerClass: Class<out ListenableWorker>?) : WorkRequestBase.Builder<Builder, OverwritingWorkRequest>(workerClass) {
        init {
            workSpec.inputMergerClassName = OverwritingInputMerger::class.java.name
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): OverwritingWorkRequest {
            return OverwritingWorkRequest(this)
        }
    }
}
