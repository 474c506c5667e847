// Left out of the build from src/main/java/unnamed/VerifyAccountLambda.kt: copy of kotlinx.coroutines' flow combine internals (combineInternal) over types that exist nowhere (ContextBase, VerifyAccountRequest); no code calls it
// Runs the request in a child scope that emits into the given collector.
suspend fun <R> VerifyAccountFlow(
	values: FlowCollector<R>,
	flows: ContextBase,
	transformArray: Array<String>,
	vler: Callable<R>,
	ctx: Boolean
) {
	coroutineScope {
		VerifyAccountRequest(ctx, flows, values, transformArray, vler)
	}
}
