/*
 * Draws every mod entity through its registered render factory into a recording buffer, then
 * inspects what was requested. The recording buffer checks each texture against the classpath, and
 * draw() checks that the matrix stack ends balanced, so every draw also tests resources and
 * push/pop pairing. Animation clips are read from the geckolib controller, and poses from the
 * bones of the last render. Drawn items and blocks land in the shared singleton renderers' lists,
 * which are never cleared, so tests compare their sizes before and after a draw.
 */
package com.raldalix.endermenplus.renderers;

import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.entities.*;
import com.raldalix.endermenplus.init.ItemInit;

import java.util.*;

import net.minecraft.block.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType;
import net.minecraft.entity.*;
import net.minecraft.item.*;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RenderTest
{
    /**
     * JUnit makes one instance per test method, so each test gets its own world from
     * TestGame.world().
     */
    final ServerWorld world = TestGame.world();
    /**
     * RenderTypes requested by the latest draw; draw() and the trident test clear it before reuse.
     */
    final List<RenderType> drawn = new ArrayList<>();
    /**
     * The singleton item renderer's record of drawn stacks, shared by all tests, so only size
     * differences or the last entry are meaningful.
     */
    final List<ItemStack> items = Minecraft.func_71410_x().func_175599_af().drawn;
    /**
     * The same kind of record for blocks, from the singleton block renderer.
     */
    final List<BlockState> blocks = Minecraft.func_71410_x().func_175602_ab().drawn;

    <T extends Entity> T spawn(EntityType<T> type)
    {
        // Spawns at (0.5, FLOOR, 0.5), the centre of the block column at the origin.
        return TestGame.spawn(world, type, 0.5, TestGame.FLOOR, 0.5);
    }

    EntityRenderer draw(Entity entity)
    {
        // A new renderer and renderer manager are built for every draw, so no renderer state
        // carries over between calls.
        EntityRenderer renderer = RenderingRegistry.getRenderFactory(entity.func_200600_R()).createRenderFor(new EntityRendererManager());
        var stack = new MatrixStack();
        drawn.clear();
        // Renders with zero yaw and partial tick, recording every requested RenderType into drawn.
        renderer.func_225623_a_(entity, 0.0F, 0.0F, stack, IRenderTypeBuffer.recording(drawn), 15728880);
        // A renderer that leaves a push unpopped fails here.
        assertEquals(0, stack.depth());
        return renderer;
    }

    static String clip(IAnimatable entity)
    {
        // Animation data is kept per entity id, so the controller is looked up under this entity's
        // id and must be named controller.
        return ((AnimationController) entity.getFactory().getOrCreateAnimationData(((Entity) entity).func_145782_y())
                .getAnimationControllers().get("controller")).getCurrentAnimation().animationName;
    }

    static List<IBone> bones(EntityRenderer<?> renderer)
    {
        // Only works for geckolib renderers whose model is an AnimatedGeoModel; the bones carry
        // the rotations from the most recent render.
        return ((AnimatedGeoModel<?>) ((GeoEntityRenderer<?>) renderer).getGeoModelProvider()).getAnimationProcessor().getModelRendererList();
    }

    static boolean carryPose(EntityRenderer<?> renderer)
    {
        // The carry pose is recognised only by the rightArm bone at exactly 0.5 on X; any other
        // angle counts as not carrying.
        return bones(renderer).stream().anyMatch(b -> b.getName().equals("rightArm") && b.getRotationX() == 0.5F);
    }

    // each type has a factory whose renderer draws it from shipped resources; variants get eyes
    @Test
    public void everyTypeIsDrawnByItsRenderer()
    {
        // Collects every registered type in the endermenplus namespace; the next line demands that
        // the render factories cover exactly these types.
        var types = ForgeRegistries.ENTITIES.getValues().stream()
                .filter(t -> t.getRegistryName().func_110624_b().equals("endermenplus")).toList();
        assertEquals(Set.copyOf(types), RenderingRegistry.getRenderFactories().keySet());
        for (EntityType<?> type : types)
        {
            Entity entity = spawn(type);
            int before = items.size();
            EntityRenderer<Entity> renderer = draw(entity);
            // The type's string is used as the failure message, so a failing assertion names the
            // entity.
            String name = "" + type;
            // The snowball is drawn as an item, so it must add exactly one stack to the item
            // renderer instead of a textured RenderType.
            if (entity instanceof TundramanSnowballEntity)
                assertEquals(before + 1, items.size());
            else
                assertTrue(drawn.stream().anyMatch(t -> renderer.func_110775_a(entity).equals(t.texture)), name);
            if (entity instanceof IAnimatable animatable) assertNotNull(clip(animatable), name);
            // An eyes layer must appear for every AbstractEndermanVariant and for nothing else.
            assertEquals(entity instanceof AbstractEndermanVariant, drawn.stream().anyMatch(t -> t.kind.equals("eyes")), name);
        }
        var seasider = spawn(SEASIDER.get());
        // Each seasider variant from 0 to 4 is drawn; the only checks are draw()'s depth check and
        // the buffer's texture lookup, so every variant texture must exist on the classpath.
        for (int variant = 0; variant < 5; variant++)
        {
            seasider.setVariant(variant);
            draw(seasider);
        }
    }

    // tundraman clip per state (throwing, melee, running, idle); no carried block while throwing
    @Test
    public void tundramanClipFollowsItsState()
    {
        var tundraman = spawn(TUNDRAMAN.get());
        var player = TestGame.player(world, 0.5, TestGame.FLOOR, 6.5);
        tundraman.func_70624_b(player);
        // Ticks until getSummonTime turns positive, giving up after 2000 ticks;
        // func_70606_j(20.0F) is called on the player before each tick.
        for (int i = 0; i < 2000 && tundraman.getSummonTime() <= 0; i++)
        {
            player.func_70606_j(20.0F);
            TestGame.tick(world, 1);
        }
        // The carried block is stone's default state.
        tundraman.setCarriedBlock(Blocks.field_150348_b.func_176223_P());
        int before = blocks.size();
        // With summon time still set and attacking at 0, the throw clip plays, the arm is not in
        // the carry pose, and the stone is not drawn, so the block count stays the same.
        tundraman.setAttacking(0);
        assertFalse(carryPose(draw(tundraman)));
        assertEquals("tundraman_snowball_attack", clip(tundraman));
        assertEquals(before, blocks.size());
        // Clearing summon time and setting attacking to 30 switches to the melee clip.
        tundraman.setSummonTime(0);
        tundraman.setAttacking(30);
        draw(tundraman);
        assertEquals("tundraman_attack", clip(tundraman));
        tundraman.setAttacking(0);
        // field_70721_aZ at 1 picks the run clip, and the melee and run draws together add exactly
        // one block.
        tundraman.field_70721_aZ = 1.0F;
        draw(tundraman);
        assertEquals("tundraman_run", clip(tundraman));
        assertEquals(before + 1, blocks.size());
        // At 0 with nothing else set, the idle clip plays.
        tundraman.field_70721_aZ = 0.0F;
        draw(tundraman);
        assertEquals("tundraman_idle", clip(tundraman));
    }

    // carried block drawn, carry pose unless attacking; heads follow the look
    @Test
    public void variantsCarryAndTurnTheirHeads()
    {
        for (EntityType<?> type : RenderingRegistry.getRenderFactories().keySet())
        {
            // Only enderman variants are checked; other registered types are skipped.
            if (!(spawn(type) instanceof AbstractEndermanVariant variant)) continue;
            String name = "" + type;
            variant.setCarriedBlock(Blocks.field_150348_b.func_176223_P());
            // 20 degrees is about 0.349 radians, the rotation the head check below looks for after
            // field_70125_A is set to -20.
            variant.field_70125_A = -20.0F;
            int before = blocks.size();
            EntityRenderer<?> renderer = draw(variant);
            assertEquals(before + 1, blocks.size(), name);
            // Every variant but the chieftain holds its block in the carry pose.
            assertEquals(!(variant instanceof WastelanderChieftainEntity), carryPose(renderer), name);
            // Every variant but the underman must have some bone within 0.001 of 0.349 on X.
            assertEquals(!(variant instanceof UndermanEntity), bones(renderer).stream().anyMatch(b -> Math.abs(b.getRotationX() - 0.349F) < 1e-3F), name);
            // When attacking, the carry pose goes away and the count stays at before+1, so the
            // attacking draw adds no block.
            variant.setAttacking(30);
            assertFalse(carryPose(draw(variant)), name);
            assertEquals(before + 1, blocks.size(), name);
        }
    }

    // fortresser, seasider, wastelander draw the main-hand item at the rightHand bone
    @Test
    public void heldItemIsDrawnAtTheRightHand()
    {
        for (EntityType<? extends MobEntity> type : List.of(FORTRESSER.get(), SEASIDER.get(), WASTELANDER.get()))
        {
            MobEntity mob = spawn(type);
            var sword = new ItemStack(Items.field_151040_l);
            mob.func_184611_a(Hand.MAIN_HAND, sword);
            draw(mob);
            // assertSame requires the very sword instance given to the main hand to be the last
            // stack the item renderer received.
            assertSame(sword, items.get(items.size() - 1));
        }
    }

    // the coral trident item draws through its stack renderer (other items not); the entity has its renderer
    @Test
    public void coralTridentDraws()
    {
        var trident = new ItemStack(ItemInit.CORAL_TRIDENT.get());
        var stack = new MatrixStack();
        // Draws the trident stack through the stub item renderer, which must reach the trident's
        // own stack renderer.
        Minecraft.func_71410_x().func_175599_af().func_229110_a_(trident, TransformType.GROUND, 15728880, 0, stack, IRenderTypeBuffer.recording(drawn));
        assertTrue(trident.func_77973_b().getItemStackTileEntityRenderer() instanceof CoralTridentItemStackRenderer);
        // The first requested RenderType must use the trident entity renderer's texture.
        assertEquals(CoralTridentRenderer.TEXTURE, drawn.get(0).texture);
        assertEquals(0, stack.depth());
        drawn.clear();
        // The same stack renderer, given a different item, must request nothing.
        trident.func_77973_b().getItemStackTileEntityRenderer().func_239207_a_(new ItemStack(Items.field_203184_eO), TransformType.GROUND, stack, IRenderTypeBuffer.recording(drawn), 0, 0);
        assertTrue(drawn.isEmpty());
        // The coral trident entity type gets a CoralTridentRenderer from its factory.
        assertTrue(draw(spawn(CORAL_TRIDENT.get())) instanceof CoralTridentRenderer);
    }
}
